// Stands in for the game engine's player activity, which is not part of this project.
package engine;

public class PlayerActivity extends android.app.Activity {
}
