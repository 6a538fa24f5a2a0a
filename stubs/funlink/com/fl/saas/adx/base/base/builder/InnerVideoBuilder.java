// Stand-in for the FunLink ad SDK, which can't be had: the shared part of the video builder.
package com.fl.saas.adx.base.base.builder;

public abstract class InnerVideoBuilder<T extends InnerVideoBuilder<T>> {
    protected String key;
    protected String userId;

    @SuppressWarnings("unchecked")
    public T setKey(String key) { this.key = key; return (T) this; }

    @SuppressWarnings("unchecked")
    public T setUserId(String userId) { this.userId = userId; return (T) this; }
}
