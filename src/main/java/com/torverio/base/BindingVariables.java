package com.torverio.base;

/**
 * Binding variable ids the base screens set.
 */
public final class BindingVariables {
    public static final int viewModelId = BR.vm;
}
