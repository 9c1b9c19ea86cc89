// Stand-in for the fj dropdown menu library (not served here): fills @ViewInject fields by findViewById and gives the columns among them the screen's mask, written from the project's callers.
package fj.dropdownmenu.lib.ion;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

import fj.dropdownmenu.lib.view.DropdownColumnView;

public class ViewUtils {

    public static void injectViews(Activity activity, View mask) {
        for (Class<?> type = activity.getClass(); type != null && type != Activity.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                View view = activity.findViewById(inject.value());
                field.setAccessible(true);
                try {
                    field.set(activity, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot inject " + field.getName(), e);
                }
                if (view instanceof DropdownColumnView) {
                    ((DropdownColumnView) view).setMask(mask);
                }
            }
        }
    }
}
