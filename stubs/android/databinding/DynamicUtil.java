// Stand-in for android.databinding.DynamicUtil (data-binding library, newer than the served 1.3.1):
// the safeUnbox overloads the generated binding classes call; null unboxes to the type's default.
package android.databinding;

public class DynamicUtil {

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
