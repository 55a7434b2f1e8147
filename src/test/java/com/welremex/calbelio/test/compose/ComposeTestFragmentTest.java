/*
 * Opens the Compose test screen and reads the texts shown by its lazy column. It walks the
 * semantics tree of the ComposeView's root and checks the first two texts in tree order.
 */
package com.welremex.calbelio.test.compose;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.shltelemedicine.smartheartpro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import testing.AppTest;

public class ComposeTestFragmentTest extends AppTest {

    @Test
    public void showsTheSampleActionsInALazyColumn() {
        launch();
        waitFor(R.id.ixveLiaFragment);
        navHost().getNavController().navigate(R.id.composeTestFragment);
        waitFor(R.id.composeTestFragment);
        // Compose content is not laid out at once, so the walk is repeated, clearing the list each
        // time, until at least one text is found.
        ComposeView composeView = view(R.id.compose_view);
        List<String> texts = new ArrayList<>();
        waitUntil("the actions", () -> {
            texts.clear();
            // The ComposeView's first child is the Compose root, which exposes the semantics
            // owner. The unmerged tree keeps each text node separate.
            collect(((ViewRootForTest) composeView.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
            return !texts.isEmpty();
        });
        assertEquals("Contact emergency service immediately", texts.get(0));
        assertEquals("Please schedule an appointment with your physician", texts.get(1));
    }

    /**
     * Walks the tree depth first, parent before children, so texts come out in display order.
     * Nodes without a Text property yield null and add nothing.
     */
    private static void collect(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            text.forEach(t -> texts.add(t.getText()));
        }
        node.getChildren().forEach(child -> collect(child, texts));
    }
}
