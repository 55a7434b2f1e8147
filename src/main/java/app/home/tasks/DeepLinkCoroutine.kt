/*
 * Turns a deep-link profile result into one ProfileLoaded event. An error goes to handleError.
 * Otherwise the stored profile is saved and patched from the link, or a new one is created when
 * the link's fields pass a check. Failing that, a profile is built locally from the link. The
 * profile is then stamped with the link's request context before loading is hidden.
 */
package app.home.tasks

import logging.Logger2
import app.network.Result
import com.welremex.calbelio.ui.models.UserProfileModel
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.DeepLinkDto
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse

suspend fun DeepLinkProfileViewModel.DeepLinkCoroutine(error:Result.Failure<*>?,deepLinkDto:DeepLinkDto?,dtoProfile:UserProfileModel?) {
    if (error!=null) {
            handleError(error)
    } else {
        // With no error and a null deepLinkDto, nothing is emitted and hideLoading is not called.
        if (deepLinkDto!=null) {
            Logger2.debug( " getUserProfiles: Success$flowTag")
            var profile: UserProfileModel? = if (dtoProfile!=null) {
                profileApi.storeProfile(dtoProfile)
//                for deep link flow we are modifies the profile information to deep link new information
                patchProfile(deepLinkDto)
            } else {
                val treaty = deepLinkDto.run {
                    // A new profile is created only when both names are non-empty, gender is
                    // exactly "M" or "F", and belt size is exactly S, M, L or XL; the checks are
                    // case-sensitive.
                    patientFirstName.isNullOrEmpty() || patientLastName.isNullOrEmpty() || !patientGender.let{it.equals("M",false)||it.equals("F",false)} ||
                            !patientBeltSize.let{it.equals("S",false)||it.equals("M",false)||it.equals("L",false)||it.equals("XL",false) }
                }
                // TODO VERIFY IF THIS HAPPENS ONLY IN FIRST TIME SIGN IN AFTER DEEP LINK
                if (treaty) null else createProfile(deepLinkDto)
            }

            // A null profile means the request gave nothing or the fields were rejected. The
            // fallback gives (false, false) when built from the link and (true, false) when the
            // existing profile is updated, while a request result gives (true, true).
            val (deepLinkFlow, doneApi) = if (profile == null) {
                Logger2.debug(" handleDeepLinkLogic: Http REQUESTS Failed in Deep Link Flow$flowTag")
                deepLinkDto.let {
                    if (dtoProfile == null) {
                        profile = UserProfileModel(it)
                        false to false
                    } else {
                        profile = dtoProfile.also { at -> at.update(it) }
                        true to false
                    }
                }
            } else true to true
            profile!!.setDeepLinkTimeEvent(deepLinkDto.requestcontext)

            eventChannel2.emit(HomeEvent.ProfileLoaded( profile, deepLinkFlow, doneApi))
            hideLoading()
        }
        }
    }
