/*
 * Shows profiles in a RecyclerView and narrows them by status and search text. setProfiles splits
 * the input into active, most-recent-ECG and archived buckets. filterByStatus picks one bucket as
 * the filter source and writes the matches into the displayed list, and the Filter does the same
 * on its own path. Binding reads only the displayed list, and row clicks reach onProfileSelected
 * through ClickDispatcher.
 */
package app.profiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfoBindingBase
import logging.Logger2
import androidx.databinding.DataBindingUtil
import com.shltelemedicine.smartheartpro.R
import app.ui.profiles.ProfilesListViewModel
import com.welremex.calbelio.ui.models.UserProfileModel
import java.util.Locale

class ProfilesAdapter(profilesList: ArrayList<UserProfileModel>, private val isPerformEcgFlow: Boolean, private val onProfileSelected: (UserProfileModel) -> Unit, private val onCountChanged: (Int) -> Unit) :
    RecyclerView.Adapter<ProfilesAdapter.ProfileViewHolder>(), Filterable {

    /**
     * Overwritten on every onCreateViewHolder, while each holder keeps its own binding, so rows
     * are bound through holder.binding.
     */
    private lateinit var binding: InfoBindingBase
    private val activeProfiles = ArrayList<UserProfileModel>()
    private val sortedProfiles = ArrayList<UserProfileModel>()
    private val archivedProfiles = ArrayList<UserProfileModel>()

    /**
     * getItemCount and onBindViewHolder read this list, and setProfiles, filterByStatus and
     * publishResults each replace it whole.
     */
    private var profiles: List<UserProfileModel> = profilesList
    /**
     * Source for text filtering, set to one of the three buckets by filterByStatus; it is empty
     * until then, so filtering earlier yields nothing.
     */
    private var profilesListFiltered = ArrayList<UserProfileModel>()
    private var valueFilter: ValueFilter? = null

    class LastEcgComparator : Comparator<UserProfileModel> {
        /**
         * The arguments are swapped to sort in descending order: for dates 5 and 9,
         * compareValues(9, 5) > 0, so 9 comes first; compareValues ranks null lowest, so undated
         * profiles go last.
         */
        override fun compare(a: UserProfileModel, b: UserProfileModel): Int = compareValues(b.lastEcgDateTime, a.lastEcgDateTime)
    }

    /**
     * Shows the whole input, archived profiles included, until the next filterByStatus call or
     * filter result replaces it.
     */
    fun setProfiles(pList: List<UserProfileModel>) {
        profiles = pList
        activeProfiles.clear()
        sortedProfiles.clear()
        archivedProfiles.clear()
        activeProfiles.addAll(pList.filter { !it.isArchived })
        sortedProfiles.addAll(pList.filter { !it.isArchived }.sortedWith(LastEcgComparator()))
        archivedProfiles.addAll(pList.filter { it.isArchived })
    }

    inner class ProfileViewHolder(val binding: InfoBindingBase, val isPerformEcgFlow: Boolean, val profileSelected: (UserProfileModel) -> Unit) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder = run {
        val layoutInflater = LayoutInflater.from(parent.context)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.profile_item, parent, false)

        ProfileViewHolder(binding, isPerformEcgFlow, onProfileSelected)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val prof = profiles[position]

        holder.binding.run {
            titleText.text = "${prof.firstName} ${prof.lastName}"
            rootLayout.setOnClickListener(ClickDispatcher(0, holder, prof))
            subtitleText.text = prof.reference
            // The unseen-ECG marker shows only when isPerformEcgFlow is false and hasNewEcgInfo is true;
            // null counts as false.
            footerText.visibility =
                if (!holder.isPerformEcgFlow && prof.hasNewEcgInfo == true) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int {
        return profiles.size
    }

    override fun getFilter(): Filter {
        Logger2.log("getFilter")
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    //  Filter Class
    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            Logger2.log("performFiltering")

            val results = FilterResults()

            if (constraint?.isNotEmpty() == true) {
                val list = ArrayList<UserProfileModel>()
                for (i in profilesListFiltered.indices) {
                    // A case-insensitive substring match in the default locale: "ann" becomes
                    // "ANN", which matches "ANNA SMITH R1".
                    val name = (profilesListFiltered[i].run { "$firstName $lastName $reference" }).uppercase(Locale.getDefault())

                    if (name.contains(constraint.toString().uppercase(Locale.getDefault()))) {
                        list.add(profilesListFiltered[i])
                    }
                }
                results.count = list.size
                results.values = list
            } else {
                results.count = profilesListFiltered.size
                // With no text, the bucket itself is returned rather than a copy, so the displayed
                // list then shares it with the list that setProfiles clears and refills.
                results.values = profilesListFiltered
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, inputResults: FilterResults?) {
            Logger2.log("publishResults")

            // The unchecked cast holds because both branches of performFiltering store an
            // ArrayList of profiles.
            profiles = inputResults!!.values as List<UserProfileModel>
            onCountChanged(profiles.size)
            notifyDataSetChanged()
        }
    }

    fun filterByStatus(sortOrder: ProfilesListViewModel.SortOrder, constraint: CharSequence?) {
        // AtoZ takes active profiles in the order setProfiles received them, while MostRecent
        // takes the copy sorted by date.
        profilesListFiltered = when (sortOrder) {
            ProfilesListViewModel.SortOrder.AtoZ -> activeProfiles
            ProfilesListViewModel.SortOrder.MostRecent -> sortedProfiles
            ProfilesListViewModel.SortOrder.Archive -> archivedProfiles
        }

        // Uses the same match rule as ValueFilter, but runs synchronously, so the list and the
        // count update at once.
        if (constraint?.isNotEmpty() == true) {
            val upperConstraint = constraint.toString().uppercase(Locale.getDefault())
            profiles = ArrayList<UserProfileModel>().apply {
                profilesListFiltered.forEach {
                    val name = with(it) { "$firstName $lastName $reference" }.uppercase(Locale.getDefault())

                    if (name.contains(upperConstraint)) {
                        add(it)
                    }
                }
            }
        } else {
            profiles = profilesListFiltered
        }

        notifyDataSetChanged()
        onCountChanged(profiles.size)
    }
}
