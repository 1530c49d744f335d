package com.ray.common.ui.activity;

/**
 * Only its name is used (in BaseLoadListActivity's error message).
 */
public abstract class BaseLoadMoreActivity<T> extends BaseLoadListActivity<T> {
}
