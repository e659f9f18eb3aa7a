/*
 * Fits the generic repository to the contato table. It supplies the table, column and id names,
 * the creation script that SQLiteHelper runs, and how to build an empty Contato and fill it from
 * one cursor row.
 */
package br.pelrerio.android.utils.sqlite.exemplo;

import android.content.Context;
import android.database.Cursor;

import br.pelrerio.android.utils.sqlite.AbstractRepositorio;
import br.pelrerio.android.utils.sqlite.SQLiteHelper;

/**
 * Repositorio do exemplo para a tabela contato.
 */
public class ContatoRepositorio extends AbstractRepositorio<Contato, Integer> {

    public static final String SCRIPT_CRIACAO = "CREATE TABLE IF NOT EXISTS contato ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, nome TEXT NOT NULL, telefone TEXT)";

    public ContatoRepositorio(SQLiteHelper helper, Context ctx) {
        super(helper, ctx);
    }

    @Override
    public String getNomeTabela() {
        return "contato";
    }

    @Override
    public String[] getNomeColunas() {
        // popularComValores looks up each column by name, so it does not depend on the order of
        // this array.
        return new String[] { "id", "nome", "telefone" };
    }

    @Override
    public String getNomeColunaId() {
        return "id";
    }

    @Override
    protected Contato getInstanciaItem() {
        return new Contato();
    }

    @Override
    protected void popularComValores(Cursor c, Contato item) {
        // getColumnIndexOrThrow throws when a column is absent, so every name read here must be
        // among the columns the cursor was queried with.
        item.setID(c.getInt(c.getColumnIndexOrThrow("id")));
        item.setNome(c.getString(c.getColumnIndexOrThrow("nome")));
        item.setTelefone(c.getString(c.getColumnIndexOrThrow("telefone")));
    }
}
