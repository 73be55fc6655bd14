/*
 * Checks under Robolectric that the generated R ids match the packaged resources and the manifest.
 * One test walks every R field by reflection, one reads the application's label, icon and theme,
 * one resolves colours through the splash theme, and one pins literal values from the resource
 * files.
 */
package br.com.sellemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdNamesItsOwnResourceAndFilesOpen() throws Exception {
    int count = 0;
    // Each nested class of R is one resource type, and its simple name, such as drawable, is the
    // type part of the full resource name.
    for (Class<?> type : R.class.getClasses()) {
      String typeName = type.getSimpleName();
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        // Style field names carry underscores where the resource names have dots, so
        // Theme_App_SplashScreen is compared as Theme.App.SplashScreen.
        String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals(typeName + "/" + name, res.getResourceName(id),
            "br.com.sellemex:" + typeName + "/" + name);
        if (typeName.equals("drawable") || typeName.equals("mipmap")) {
          assertNotNull(name, res.getDrawable(id, null));
        } else if (typeName.equals("raw")) {
          try (InputStream in = res.openRawResource(id)) {
            // Raw files are expected to be empty, so the first read must already return end of
            // stream.
            assertEquals(name, -1, in.read());
          }
        }
        count++;
      }
    }
    // Every field of every type is counted, so adding or removing any resource changes the total
    // and fails this assertion.
    assertEquals(99, count);
  }

  @Test
  public void applicationTakesLabelIconAndThemeFromTheManifest() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    assertEquals("Sellemex", info.loadLabel(app.getPackageManager()).toString());
  }

  @Test
  public void themesResolveTheirColours() {
    int[] attrs = {android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark,
        android.R.attr.windowSplashScreenBackground};
    Resources.Theme splash = res.newTheme();
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray values = splash.obtainStyledAttributes(attrs);
    // Indices 0 to 2 follow the order of attrs.
    assertEquals(res.getColor(R.color.colorPrimary, null), values.getColor(0, 0));
    assertEquals(res.getColor(R.color.colorPrimaryDark, null), values.getColor(1, 0));
    assertEquals(res.getColor(R.color.splashscreen_background, null), values.getColor(2, 0));
    values.recycle();
  }

  @Test
  public void valuesHoldWhatTheFilesSay() {
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", res.getString(R.string.expo_splash_screen_status_bar_translucent));
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
  }
}
