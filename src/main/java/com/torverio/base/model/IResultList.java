/*
 * Contract for a Parcelable result that exposes its elements as an ArrayList.
 */
package com.torverio.base.model;

import android.os.Parcelable;

import java.util.ArrayList;

public interface IResultList<E> extends Parcelable {
    ArrayList<E> list();
}
