/*
 * Boots the manifest's application under Robolectric and prints its label, icon and theme names,
 * the colours two themes resolve and the dev server port. The colour helper reads one theme
 * attribute by applying a style to a fresh theme.
 */
package br.com.sellemex;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: Robolectric starts the manifest's application as Android would, and this
 * prints what the app holds, each looked up through R's ids. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void start() {
    Application app = RuntimeEnvironment.getApplication();
    Resources res = app.getResources();
    ApplicationInfo info = app.getApplicationInfo();
    System.out.println("label: " + res.getString(R.string.app_name));
    System.out.println("launcher icon: " + res.getResourceEntryName(info.icon));
    System.out.println("theme: " + res.getResourceEntryName(info.theme));
    System.out.println("primary colour: " + colour(res, R.style.AppTheme, android.R.attr.colorPrimary));
    System.out.println("splash background: "
        + colour(res, R.style.Theme_App_SplashScreen, android.R.attr.windowSplashScreenBackground));
    System.out.println("dev server port: " + res.getInteger(R.integer.react_native_dev_server_port));
  }

  /**
   * Builds a new theme so that the style is applied on its own rather than layered onto the
   * application's theme, then reads the single attribute.
   */
  private static String colour(Resources res, int style, int attr) {
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(style, true);
    TypedArray values = theme.obtainStyledAttributes(new int[] {attr});
    // getColor returns ARGB and the mask keeps the low 24 bits, so 0xff023c69 prints as #023c69.
    // An unset attribute falls back to 0 and prints as #000000.
    String hex = String.format("#%06x", values.getColor(0, 0) & 0xffffff);
    values.recycle();
    return hex;
  }
}
