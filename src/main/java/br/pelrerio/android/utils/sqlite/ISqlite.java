/*
 * Names the table, its columns and its ID column used to build queries.
 */
package br.pelrerio.android.utils.sqlite;

public interface ISqlite {
    public abstract String getNomeTabela();

    public abstract String[] getNomeColunas();

    public abstract String getNomeColunaId();
}
