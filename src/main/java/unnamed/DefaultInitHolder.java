package unnamed;

import cn.evvitra.ad.inland.util.yy0;

public final class DefaultInitHolder {
	public DefaultInitHolder() {
	}

	/**
	 * The yy0 argument is ignored; this builds the same empty holder as the no-arg constructor.
	 */
	public DefaultInitHolder(yy0 marker) {
		this();
	}
}
