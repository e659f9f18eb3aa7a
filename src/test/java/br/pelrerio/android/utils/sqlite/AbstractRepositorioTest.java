/*
 * Checks, under Robolectric, the repository behaviour that ContatoRepositorio inherits. The checks
 * cover opening and closing, insert-or-update, delete, lookup by id and listing, plus the errors
 * raised for bad setup or table rules. setUp builds a fresh helper and repository before each
 * test, and each test calls abrir itself before touching data.
 */
package br.pelrerio.android.utils.sqlite;

import android.content.Context;
import android.database.SQLException;

import br.pelrerio.android.utils.sqlite.exemplo.Contato;
import br.pelrerio.android.utils.sqlite.exemplo.ContatoRepositorio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AbstractRepositorioTest {

    private Context ctx;
    private SQLiteHelper helper;
    private ContatoRepositorio repositorio;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        helper = new SQLiteHelper(ctx, "teste.db", 1, ContatoRepositorio.SCRIPT_CRIACAO);
        repositorio = new ContatoRepositorio(helper, ctx);
    }

    @Test
    public void abrirCriaATabelaEFecharGuardaAsLinhas() {
        // fechar is called before any abrir, so closing a repository that was never opened must
        // not throw.
        repositorio.fechar();
        repositorio.abrir();
        repositorio.salvarOuAtualizar(new Contato("Ana", "1111"));
        repositorio.fechar();

        // After fechar and a new abrir, Ana must still be listed, so closing keeps the rows
        // already written.
        repositorio.abrir();
        assertEquals("Ana", repositorio.listar().get(0).getNome());
    }

    @Test
    public void salvarOuAtualizarInsereNovoEAtualizaGuardado() {
        repositorio.abrir();
        repositorio.salvarOuAtualizar(new Contato("Ana", "1111"));
        Contato bruno = new Contato("Bruno", "2222");
        // The table starts empty and AUTOINCREMENT numbers rows from 1, so Ana gets id 1 and Bruno
        // gets id 2, which salvarOuAtualizar returns.
        int id = repositorio.salvarOuAtualizar(bruno);
        assertEquals(2, id);

        // Once the item carries id 2, the same call updates that row and returns its id instead of
        // inserting a third row.
        bruno.setID(id);
        bruno.setTelefone("3333");
        assertEquals(2, repositorio.salvarOuAtualizar(bruno));
        assertEquals("3333", repositorio.buscar(2).getTelefone());
        // Ana's telefone is unchanged, so the update touched only the row with Bruno's id.
        assertEquals("1111", repositorio.buscar(1).getTelefone());
    }

    @Test
    public void deletarApagaALinhaDoId() {
        repositorio.abrir();
        int id = repositorio.inserir(new Contato("Ana", "1111"));

        // deletar returns the number of rows removed: 1 for the existing row, then 0 when the same
        // id is deleted again.
        assertEquals(1, repositorio.deletar(id));
        // Looking up a deleted id yields an empty Contato whose unset int id reads as 0.
        assertEquals(0, (int) repositorio.buscar(id).getID());
        assertEquals(0, repositorio.deletar(id));
    }

    @Test
    public void buscarPreencheOItemOuDevolveInstanciaVazia() {
        repositorio.abrir();
        int id = repositorio.inserir(new Contato("Ana", "1111"));

        Contato ana = repositorio.buscar(id);
        assertEquals(id, (int) ana.getID());
        assertEquals("Ana", ana.getNome());
        assertEquals("1111", ana.getTelefone());

        // id + 1 was never inserted, so buscar returns a fresh Contato with id 0 and a null name
        // rather than null.
        Contato nenhum = repositorio.buscar(id + 1);
        assertEquals(0, (int) nenhum.getID());
        assertNull(nenhum.getNome());
    }

    @Test
    public void listarDevolveTodasAsLinhasNaOrdem() {
        repositorio.abrir();
        // An empty table lists as an empty list, not null.
        assertTrue(repositorio.listar().isEmpty());

        repositorio.inserir(new Contato("Ana", "1111"));
        repositorio.inserir(new Contato("Bruno", "2222"));
        List<Contato> contatos = repositorio.listar();
        assertEquals(2, contatos.size());
        assertEquals("Ana", contatos.get(0).getNome());
        assertEquals(2, (int) contatos.get(1).getID());
        assertEquals("2222", contatos.get(1).getTelefone());

        // A helper with no scripts leaves vazio.db without a contato table, so listar must let the
        // SQLException through.
        ContatoRepositorio semTabela = new ContatoRepositorio(new SQLiteHelper(ctx, "vazio.db", 1), ctx);
        semTabela.abrir();
        assertThrows(SQLException.class, semTabela::listar);
    }

    @Test
    public void errosDeConfiguracaoEDeRegrasDaTabela() {
        // The constructor rejects a null helper or a null context before any database work.
        assertThrows(IllegalArgumentException.class, () -> new ContatoRepositorio(null, ctx));
        assertThrows(IllegalArgumentException.class, () -> new ContatoRepositorio(helper, null));

        repositorio.abrir();
        // nome is NOT NULL in SCRIPT_CRIACAO, so a null name is refused and inserir reports it by
        // returning -1 instead of throwing.
        assertEquals(-1, repositorio.inserir(new Contato(null, "1111")));
    }
}
