package com.growthpush.model;

/** Part of the GrowthPush SDK stand-in (stubs/): the push service's environment. */
public enum Environment {
    development, production
}
