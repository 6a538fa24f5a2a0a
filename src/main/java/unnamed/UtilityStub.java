package unnamed;

import cn.evvitra.ad.inland.util.yy0;

public final class UtilityStub {

    public UtilityStub() {

    }

    /**
     * The marker argument is ignored. Both constructors build the same object.
     */
    public UtilityStub(yy0 marker) {

        this();

    }

}
