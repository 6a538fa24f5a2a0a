/*
 * Provider-backed factory for EventRuntime: get() resolves one value from each of five providers
 * and passes them to newInstance, which calls the EventRuntime constructor. create is a static way
 * to build the factory, and newInstance can be used directly when the values are already in hand.
 */
package cn.evvitra.ad.inland.util;

import javax.inject.Provider;

public final class InstanceFactory implements TypedProvider<EventRuntime> {
    public final Provider<TimeSource> primaryProvider;
    public final Provider<TimeSource> secondaryProvider;
    public final Provider<TaskScheduler> scheduler;
    public final Provider<EventRepository> repository;
    public final Provider<EventLogger> logger;

    @Override // cn.evvitra.ad.inland.util.TypedProvider
    public EventRuntime get() {
        // Providers are read in argument order on every call and nothing is cached here, so each
        // get() builds a new EventRuntime.
        return newInstance(primaryProvider.get(), secondaryProvider.get(),
                scheduler.get(), repository.get(),
                logger.get());
    }

    public InstanceFactory(Provider<TimeSource> primaryProvider,
                           Provider<TimeSource> secondaryProvider,
                           Provider<TaskScheduler> scheduler,
                           Provider<EventRepository> repository,
                           Provider<EventLogger> logger) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.scheduler = scheduler;
        this.repository = repository;
        this.logger = logger;
    }

    public static InstanceFactory create(
            Provider<TimeSource> primaryProvider,
            Provider<TimeSource> secondaryProvider,
            Provider<TaskScheduler> scheduler,
            Provider<EventRepository> repository,
            Provider<EventLogger> logger) {
        return new InstanceFactory(primaryProvider,
                secondaryProvider, scheduler, repository,
                logger);
    }

    /**
     * Both time sources share a type, so swapping them would still compile; the argument order
     * must match the constructor.
     */
    public static EventRuntime newInstance(TimeSource primaryProvider, TimeSource secondaryProvider, TaskScheduler scheduler, EventRepository repository, EventLogger logger) {
        return new EventRuntime(primaryProvider, secondaryProvider, scheduler, repository, logger);
    }
}
