package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;

public abstract class DisplayUtils {
    // str is the parameter name reported when context is null
    public static DisplayMetrics getDisplayMetrics2(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, str);
        // Shared by AdUtils, which always passes "context" as the reported parameter name.
        return context.getResources().getDisplayMetrics();
    }
}
