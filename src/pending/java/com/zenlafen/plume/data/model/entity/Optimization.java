package com.zenlafen.plume.data.model.entity;

import g.i.f.u.c_2;

public class Optimization {
    public long stateChangedAt;
    public State state;
    public String uuid;
    public String _version;

    public enum State {
        @c_2("initiated") INITIATED,
        @c_2("inProgress") IN_PROGRESS,
        @c_2("optimized") OPTIMIZED,
        @c_2("failed") FAILED;
    }
}
