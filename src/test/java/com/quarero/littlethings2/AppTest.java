/*
 * Robolectric tests that check the packaged resources and manifest against the generated R
 * constants. The first test reflects over every nested type of four R classes and checks that each
 * constant resolves to a resource of that type and name. It then checks the app name and the
 * translucent style. The second starts the launcher activity and checks its title, theme, splash
 * background, TV launcher entry and banner.
 */
package com.quarero.littlethings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void everyConstantOfTheFourRClassesNamesItsPackagedResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    Class<?>[] rs = {R.class, com.quarero.littlethings2.resources.R.class,
        com.zenbevio.purchasing.R.class, com.zenbevio.purchasing.googleplay.R.class};
    int count = 0;
    for (Class<?> r : rs) {
      for (Class<?> type : r.getClasses()) {
        for (Field f : type.getFields()) {
          // R constants are static, so no instance is needed to read them.
          int id = f.getInt(null);
          assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
          // Dots in resource names become underscores in R fields, so a style named
          // UnityThemeSelector.Translucent matches the field UnityThemeSelector_Translucent.
          assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
          count++;
        }
      }
    }
    // The four R classes must hold 56 constants in total, so an added or dropped resource fails
    // here.
    assertEquals(4 * 14, count);
    assertEquals("littlethings2", res.getString(R.string.app_name));
    Resources.Theme translucent = res.newTheme();
    translucent.applyStyle(R.style.UnityThemeSelector_Translucent, true);
    TypedValue v = new TypedValue();
    // The attribute must both resolve and hold a nonzero boolean.
    assertTrue(translucent.resolveAttribute(android.R.attr.windowIsTranslucent, v, true) && v.data != 0);
  }

  @Test
  public void theLauncherStartsThePlayerWithTheSplashTheme() throws Exception {
    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    Intent launch = pm.getLaunchIntentForPackage("com.quarero.littlethings2");
    // The activity class is loaded by the name the manifest gives, not by a compile-time
    // reference.
    Class<? extends Activity> player = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity a = Robolectric.buildActivity(player, launch).setup().get();
    assertEquals("littlethings2", a.getTitle().toString());
    assertEquals(R.style.UnityThemeSelector, a.getPackageManager().getActivityInfo(a.getComponentName(), 0).getThemeResource());
    TypedValue v = new TypedValue();
    // With resolveRefs false, v.data keeps the drawable's resource id rather than loading it, so
    // it can be compared with an R constant.
    a.getTheme().resolveAttribute(android.R.attr.windowBackground, v, false);
    assertEquals(R.drawable.unity_static_splash, v.data);
    Intent tv = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
    assertEquals("engine.PlayerActivity", pm.queryIntentActivities(tv, 0).get(0).activityInfo.name);
    assertEquals(R.drawable.app_banner, pm.getApplicationInfo("com.quarero.littlethings2", 0).banner);
  }
}
