/*
 * Wraps SQLiteOpenHelper so that first creation and every version upgrade both run the same
 * creation scripts against the database, in the order given.
 */
package br.pelrerio.android.utils.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Gerenciador SQLite padrao. Creates the app's schema from the scripts it is handed; write them as
 * "CREATE TABLE IF NOT EXISTS" so that an upgrade adds only the tables of the new version.
 */
public class SQLiteHelper extends SQLiteOpenHelper {

    private final String[] scriptsCriacao;

    public SQLiteHelper(Context ctx, String nomeBanco, int versaoBanco, String... scriptsCriacao) {
        super(ctx, nomeBanco, null, versaoBanco);
        // The array is stored without copying; when no scripts are passed, onCreate runs nothing
        // and the database has no tables.
        this.scriptsCriacao = scriptsCriacao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String script : scriptsCriacao) {
            db.execSQL(script);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int versaoAntiga, int versaoNova) {
        onCreate(db);
    }
}
