/*
 * Contract for saving, updating, deleting, finding and listing entities of type T by an ID, plus
 * opening and closing the store.
 */
package br.pelrerio.android.utils.sqlite;

import java.util.List;

public interface IRepositorio<T, ID> extends ISqlite {
    public abstract int salvarOuAtualizar(T item);

    public abstract int inserir(T item);

    public abstract int atualizar(T item);

    public abstract int deletar(ID id);

    public abstract T buscar(ID id);

    public abstract List<T> listar();

    public abstract void abrir();

    public abstract void fechar();
}
