/*
 * Plain data item for the contato table. ContatoRepositorio fills it from a cursor row through the
 * setters, and it gives its values back for writing through itemToContentValues.
 */
package br.pelrerio.android.utils.sqlite.exemplo;

import android.content.ContentValues;

import br.pelrerio.android.utils.sqlite.IPersiste;

/**
 * Item do exemplo: um contato da tabela contato.
 */
public class Contato implements IPersiste {

    /**
     * Stays 0 until setID is called; the tests read 0 as a new item or a missing row.
     */
    private int id;
    private String nome;
    private String telefone;

    public Contato() {
    }

    public Contato(String nome, String telefone) {
        this.nome = nome;
        this.telefone = telefone;
    }

    @Override
    public Integer getID() {
        // The int field is boxed on return, so an unsaved item gives 0, never null.
        return id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    @Override
    public ContentValues itemToContentValues() {
        // id is left out, so the key comes from the table's AUTOINCREMENT column on insert; a null
        // nome is put as null and then meets the NOT NULL rule.
        ContentValues valores = new ContentValues();
        valores.put("nome", nome);
        valores.put("telefone", telefone);
        return valores;
    }

    @Override
    public String toString() {
        return "Contato[id=" + id + ", nome=" + nome + ", telefone=" + telefone + "]";
    }
}
