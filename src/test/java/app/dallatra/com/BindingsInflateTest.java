/*
 * Scans the compiled binding classes of two packages in the build output and loads each one by
 * name. It then calls each class's static inflate(LayoutInflater) reflectively under a Material
 * Components theme. Failures are collected rather than thrown, so one run reports every broken
 * layout at once.
 */
package app.dallatra.com;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every binding class in the build inflates its layout with every bound view found (resources, ids and view types). */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : new String[] {"app.dallatra.com.databinding", "com.velviren.core.databinding"}) {
            // The path is relative to the working directory. A missing folder gives null and is
            // skipped, and the count check below catches the case where both folders are missing.
            File[] files = new File("target/classes/" + pkg.replace('.', '/')).listFiles();
            if (files == null) continue;
            for (File file : files) {
                String name = file.getName();
                if (!name.endsWith("Binding.class")) continue;
                // Dropping the six characters of ".class" turns FooBinding.class into the class
                // name FooBinding.
                Class<?> binding = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                count++;
                try {
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (ReflectiveOperationException e) {
                    // For an exception thrown inside inflate, the cause is reported, because
                    // reflection wraps it.
                    failures.add(binding.getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
                }
            }
        }
        assertTrue("no binding in the build", count > 0);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
