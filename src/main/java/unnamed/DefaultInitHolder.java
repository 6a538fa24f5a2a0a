package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultInitHolder {
	public DefaultInitHolder() {
	}

	/**
	 * The DefaultConstructorMarker argument is ignored; this builds the same empty holder as the no-arg constructor.
	 */
	public DefaultInitHolder(DefaultConstructorMarker marker) {
		this();
	}
}
