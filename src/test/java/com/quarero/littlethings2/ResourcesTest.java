package com.quarero.littlethings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void everyConstantOfTheFourRClassesNamesItsPackagedResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    Class<?>[] rs = {R.class, com.quarero.littlethings2.resources.R.class,
        com.zenbevio.purchasing.R.class, com.zenbevio.purchasing.googleplay.R.class};
    int count = 0;
    for (Class<?> r : rs) {
      for (Class<?> type : r.getClasses()) {
        for (Field f : type.getFields()) {
          int id = f.getInt(null);
          assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
          assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
          count++;
        }
      }
    }
    assertEquals(4 * 14, count);
    assertEquals("littlethings2", res.getString(R.string.app_name));
    Resources.Theme translucent = res.newTheme();
    translucent.applyStyle(R.style.UnityThemeSelector_Translucent, true);
    TypedValue v = new TypedValue();
    assertTrue(translucent.resolveAttribute(android.R.attr.windowIsTranslucent, v, true) && v.data != 0);
  }
}
