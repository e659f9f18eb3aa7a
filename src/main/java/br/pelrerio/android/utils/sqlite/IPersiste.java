/*
 * Entities that expose an integer ID and their column values for SQLite writes.
 */
package br.pelrerio.android.utils.sqlite;

import android.content.ContentValues;

/**
 * Interface de persistencia
 *
 */
public interface IPersiste {

    Integer getID();

    ContentValues itemToContentValues();
}
