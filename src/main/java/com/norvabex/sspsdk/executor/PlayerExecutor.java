/*
 * Single-thread executor for player work that inherits the 128-slot queue and drop-oldest
 * overflow, changing only the thread name.
 */
package com.norvabex.sspsdk.executor;

final class PlayerExecutor extends SingleExecutor {

    private PlayerExecutor() {
        super();
    }

    @Override
    public void configure() {
        super.configure();

        this.threadFactory = new NamedThreadFactory("ssp_player", Thread.MAX_PRIORITY - 5);
    }

}
