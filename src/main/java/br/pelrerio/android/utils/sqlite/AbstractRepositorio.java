/*
 * Stores, updates, deletes, finds and lists entities of one SQLite table, while subclasses supply
 * the table and column names, a fresh entity and the mapping from a cursor row into it. Writes
 * turn each entity into ContentValues, and reads map cursor rows back through popularComValores.
 * The database handle is set only by abrir and cleared by fechar, so abrir must run before any
 * data method.
 */
package br.pelrerio.android.utils.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import br.pelrerio.android.utils.LogManager;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractRepositorio<T extends IPersiste, ID> implements IRepositorio<T, ID> {

    private static final String LOG_NOME = AbstractRepositorio.class.getSimpleName();

    /**
     * Null until abrir opens a writable database, and null again after fechar; every query and
     * write goes through it.
     */
    protected SQLiteDatabase sqliteDataBase = null;
    protected SQLiteHelper dbHelper = null;
    protected Context ctx = null;

    /**
     *
     * Gerenciador SQLite padrao.
     *
     */
    public AbstractRepositorio(SQLiteHelper helper, Context ctx) {
        if (helper == null) {
            throw new IllegalArgumentException("SQLiteOpenHelper nao configurada!");
        }
        if (ctx == null) {
            throw new IllegalArgumentException("Context nao configurada!");
        }
        // The database is not opened here; callers open it with abrir.
        this.dbHelper = helper;
        this.ctx = ctx;
    }

    @Override
    public int salvarOuAtualizar(T item) {
        LogManager.i(LOG_NOME, "salvarOuAtualizar():" + item);

        Integer id = item.getID();

        // An ID of 0 marks an entity not yet stored. For example, getID 0 leads to an insert
        // returning a new row id such as 5, and 5 is returned. getID 7 leads to an update, and 7
        // is returned rather than the count of rows changed.
        if (id != 0) {
            atualizar(item);
        } else {
            id = inserir(item);
        }

        return id;
    }

    @Override
    public int inserir(T item) {
        LogManager.i(LOG_NOME, "inserir():" + item);
        ContentValues valores = item.itemToContentValues();
        return inserir(valores);
    }

    private int inserir(ContentValues valores) {
        LogManager.i(LOG_NOME, "inserir():" + valores);

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and that long
        // is narrowed to int.
        return (int)sqliteDataBase.insert(getNomeTabela(), "", valores);
    }

    @Override
    public int atualizar(T item) {
        LogManager.i(LOG_NOME, "atualizar():" + item);

        ContentValues valores = item.itemToContentValues();
        String _id = String.valueOf(item.getID());
        // Uses a bound parameter, so ID 7 with an id column named _id gives "_id=?" with the
        // arguments {"7"}.
        String where = getNomeColunaId() + "=?";
        String[] whereArgs = new String[] { _id };

        return atualizar(valores, where, whereArgs);
    }

    protected int atualizar(ContentValues valores, String where, String[] whereArgs) {
        LogManager.i(LOG_NOME, "atualizar():" + valores + " where=" + where + " whereArgs=" + whereArgs);

        // Returns the number of rows changed.
        return sqliteDataBase.update(getNomeTabela(), valores, where, whereArgs);
    }

    @Override
    public int deletar(ID id) {
        LogManager.i(LOG_NOME, "deletar():" + id);

        String where = getNomeColunaId() + "=?";
        String _id = String.valueOf(id);
        String[] whereArgs = new String[] { _id };
        return deletar(where, whereArgs);
    }

    protected int deletar(String where, String []whereArgs) {
        LogManager.i(LOG_NOME, "deletar(): where=" + where + " whereArgs=" + whereArgs);

        // Returns the number of rows deleted.
        return sqliteDataBase.delete(getNomeTabela(), where, whereArgs);
    }

    @Override
    public T buscar(ID id) {
        LogManager.i(LOG_NOME, "buscar():" + id);

        // Created before the query, so when no row matches, the caller gets an unpopulated
        // instance rather than null.
        T item = getInstanciaItem();

        Cursor c = sqliteDataBase.query(true, getNomeTabela(), getNomeColunas(),
                getNomeColunaId() + "=?", new String[] { String.valueOf(id) }, null, null, null, null);

        // Only the first matching row is read.
        if (c.getCount() > 0) {
            c.moveToFirst();

            popularComValores(c, item);
        }

        c.close();

        return item;
    }

    @Override
    public List<T> listar() {
        LogManager.i(LOG_NOME, "listar()");

        Cursor c = getCursor();
        List<T> itens = new ArrayList<T>();

        // moveToFirst is false on an empty table, which gives an empty list.
        if (c.moveToFirst()) {
            do {
                T item = getInstanciaItem();

                popularComValores(c, item);

                itens.add(item);
            } while (c.moveToNext());
        }

        c.close();

        return itens;
    }

    protected Cursor getCursor(){
        LogManager.i(LOG_NOME, "getCursor()");

        try {
            // Reads all rows and the subclass's columns, with no filter or ordering.
            return sqliteDataBase.query(getNomeTabela(), getNomeColunas(), null, null, null, null, null, null);
        } catch (SQLException e) {
            LogManager.e(LOG_NOME, "getCursor(): nao foi possivel obter o cursor", e);
            // The error is logged and then rethrown unchanged to the caller.
            throw e;
        }
    }

    protected abstract T getInstanciaItem();

    /**
     * Receives a cursor already positioned on a row and fills the given item from it.
     */
    protected abstract void popularComValores(Cursor c, T item);

    @Override
    public void abrir() {
        LogManager.i(LOG_NOME, "abrir()");
        sqliteDataBase = dbHelper.getWritableDatabase();
    }

    @Override
    public void fechar() {
        LogManager.i(LOG_NOME, "fechar()");
        if (sqliteDataBase != null) {
            sqliteDataBase.close();
        }

        // Closes the database and the helper; a later abrir gets a new handle from the helper.
        sqliteDataBase = null;

        if (dbHelper != null) {
            dbHelper.close();
        }
    }
}
