package tordetra.player.pages;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would (launcher activity, TV-sized landscape screen), writes a
 * screenshot and prints the visible view tree. Not picked up by a plain `mvn test` (the name
 * matches none of surefire's default patterns); run it with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = LaunchApp.SCREEN)
public class LaunchApp {
  static final String SCREEN = "w960dp-h540dp-land-mdpi";

  @Test
  public void launch() throws IOException {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    View root = activity.getWindow().getDecorView();
    File png = new File("target/screenshots/launch.png");
    screenshot(root, png);
    System.out.println("Launched " + activity.getComponentName().flattenToShortString()
        + ", screenshot: " + png.getAbsolutePath());
    System.out.print(dump(root));
  }

  /** Draws the view into a bitmap (real pixels under GraphicsMode NATIVE) and writes a PNG. */
  static Bitmap screenshot(View view, File file) throws IOException {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return bitmap;
  }

  /** One line per visible view: class, id, bounds on screen, text. */
  static String dump(View root) {
    StringBuilder sb = new StringBuilder();
    dump(root, "", sb);
    return sb.toString();
  }

  private static void dump(View v, String indent, StringBuilder sb) {
    if (v.getVisibility() != View.VISIBLE) return;
    int[] at = new int[2];
    v.getLocationOnScreen(at);
    sb.append(indent).append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try {
        sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (Resources.NotFoundException e) {
        sb.append(" #").append(Integer.toHexString(v.getId()));
      }
    }
    sb.append(" [").append(at[0]).append(',').append(at[1]).append(' ')
        .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
    if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
    sb.append('\n');
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", sb);
    }
  }
}
