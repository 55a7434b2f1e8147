package extensions

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.shltelemedicine.smartheartpro.R

/**
 * The NavController of the activity's navigation host (the mainFragHost container of activity_home).
 */
fun FragmentActivity.navController(): NavController =
    (supportFragmentManager.findFragmentById(R.id.mainFragHost) as NavHostFragment).navController
