package unnamed;

import cn.evvitra.ad.inland.util.yy0;

public final class ConstructorMarker {

    public ConstructorMarker() {
    }

    /**
     * The marker argument is ignored; this simply delegates to the no-arg constructor.
     */
    public ConstructorMarker(yy0 marker) {
        this();
    }

}
