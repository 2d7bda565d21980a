package com.jl.music.platform.data;

import java.util.List;

/** Default source list; the same list as {@link MusicRepository#sourceNames}. */
public final class DefaultSources {

    public static final List<String> sources;

    static {
        // Touches MusicRepository first so its statics are set before the list is read.
        MusicRepository.INSTANCE.getClass();
        // The reference is shared, so both names see the same list.
        sources = MusicRepository.sourceNames;
    }
}
