// Stand-in for DataFixerUpper (host): MapCodec, here only holding the factory it was made from.
package com.mojang.serialization;

public final class MapCodec<A> {
    private final Object factory;

    public MapCodec(Object factory) {
        this.factory = factory;
    }
}
