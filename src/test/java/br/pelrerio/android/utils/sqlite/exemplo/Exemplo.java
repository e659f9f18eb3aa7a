/*
 * Runs one app-style pass through the repository under Robolectric and prints each result instead
 * of asserting anything. It saves two contacts and stores the returned ids on them, then changes
 * Ana so that the next save updates her row. It then looks her up, deletes Bruno, lists what
 * remains and closes the repository.
 */
package br.pelrerio.android.utils.sqlite.exemplo;

import android.content.Context;

import br.pelrerio.android.utils.sqlite.SQLiteHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * O papel de um app: guarda, atualiza, busca, apaga e lista contatos. Robolectric faz o aparelho.
 * Rode com: mvn -B -q test -Dtest=Exemplo
 */
@RunWith(RobolectricTestRunner.class)
public class Exemplo {

    @Test
    public void executar() {
        Context ctx = RuntimeEnvironment.getApplication();
        SQLiteHelper helper = new SQLiteHelper(ctx, "exemplo.db", 1, ContatoRepositorio.SCRIPT_CRIACAO);
        ContatoRepositorio repositorio = new ContatoRepositorio(helper, ctx);
        repositorio.abrir();

        Contato ana = new Contato("Ana", "1111-1111");
        // The returned id is kept on the item, so the later save of Ana updates her existing row
        // instead of inserting a second one.
        ana.setID(repositorio.salvarOuAtualizar(ana));
        System.out.println("salvo: " + ana);
        Contato bruno = new Contato("Bruno", "2222-2222");
        bruno.setID(repositorio.salvarOuAtualizar(bruno));
        System.out.println("salvo: " + bruno);

        ana.setTelefone("3333-3333");
        System.out.println("atualizado: id " + repositorio.salvarOuAtualizar(ana));
        System.out.println("buscado: " + repositorio.buscar(ana.getID()));
        System.out.println("apagado: id " + bruno.getID() + ", linhas " + repositorio.deletar(bruno.getID()));
        // Bruno's row is gone by now, so the list should hold only Ana with telefone 3333-3333.
        System.out.println("listado: " + repositorio.listar());

        repositorio.fechar();
    }
}
