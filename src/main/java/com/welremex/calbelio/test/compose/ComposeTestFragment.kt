package com.welremex.calbelio.test.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ComposeViewBinding
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataDto
import com.shltelemedicine.smartheartpro.R

/**
 * Test screen for Compose: a LazyColumn of sample ECG actions, each drawn as a bordered box holding
 * the ic_appoitment icon and the action's name. Written from the compiled form in
 * ComposeTestFragment.java (its Compose-compiler output), which stays out of the build.
 */
class ComposeTestFragment : Fragment() {
    lateinit var binding: ComposeViewBinding

    /**
     * Draws one action as a box with padding 10 and a border of width 1. Inside is a row with
     * padding 50 that holds the ic_appoitment icon with padding 20, followed by the action's name.
     */
    @Composable
    fun RenderAction(action: EcgDataDto.Action) {
        val padding = 10.dp
        Box(Modifier.padding(padding).border(1.dp, Color.Black, RectangleShape)) {
            Row(Modifier.padding(50.dp)) {
                Image(painterResource(R.drawable.ic_appoitment), "", Modifier.padding(20.dp))
                Box(Modifier.padding(padding)) {}
                // The compiled form calls Compose material's Text, which the registry does not serve.
                BasicText(action.name)
            }
        }
    }

    /**
     * Inflates fragment_compose_test through getLayoutInflater() rather than the inflater
     * argument. It then hands the ComposeView a list of seven actions.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_compose_test, null, false)
        val action = EcgDataDto.Action("Contact emergency service immediately", 101, true)
        val action1 = EcgDataDto.Action("Please schedule an appointment with your physician", 102, true)
        val action2 = EcgDataDto.Action("Please share it the next time you see your physician", 103, false)
        val action3 = EcgDataDto.Action("Please share it the next time you see your physician", 103, false)
        // The list keeps duplicates, so action3 appears four times and the list has seven entries.
        val list = arrayListOf(action, action1, action2, action3, action3, action3, action3)
        // The composition strategy is set before setContent.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent { RenderActionList(list) }
        return binding.root
    }

    /** Shows the actions in a LazyColumn; each item is drawn by RenderAction. */
    @Composable
    fun RenderActionList(actions: ArrayList<EcgDataDto.Action>) {
        LazyColumn {
            // The item count is read from the list each time this block runs.
            items(actions.size) { index -> RenderAction(actions[index]) }
        }
    }
}
