/*
 * A family of eight HomeEvent subclasses: two stateless singletons, Finish and Idle, and six
 * carriers for navigation, profile loading, the loading indicator and server messages. A consumer
 * tells them apart by concrete type and reads the public final fields. None of them overrides
 * equals, so two events that hold the same data are still different objects.
 */
package app.home.tasks;

import com.welremex.calbelio.ui.models.UserProfileModel;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.MainMessagesDto;

import kotlin.jvm.internal.Intrinsics;

import model.enums.DisplayedFragment;

public abstract class HomeEvent {

    public static final class Finish extends HomeEvent {
        /**
         * One shared instance, so consumers can match it by identity.
         */
        public static final Finish INSTANCE = new Finish();
    }

    public static final class Idle extends HomeEvent {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class NavigateToEditProfile extends HomeEvent {

        /**
         * No null check here, so a null profile passes straight through to the consumer.
         */
        public final UserProfileModel userProfile;

        public NavigateToEditProfile(UserProfileModel userProfileModel) {
            this.userProfile = userProfileModel;
        }
    }

    public static final class NavigateToProfile extends HomeEvent {

        public final UserProfileModel userProfile;

        public NavigateToProfile(UserProfileModel userProfileModel) {
            this.userProfile = userProfileModel;
        }
    }

    public static final class NavigateToScreen extends HomeEvent {

        public final DisplayedFragment screen;

        public NavigateToScreen(DisplayedFragment screen) {
            // The screen is required; a null argument throws at once, unlike the profile-carrying
            // events.
            Intrinsics.checkNotNullParameter(screen, "screen");
            this.screen = screen;
        }
    }

    public static final class ProfileLoaded extends HomeEvent {

        public final UserProfileModel userProfile;

        /**
         * Whether this load is part of the deep-link flow.
         */
        public final boolean deepLinkFlow;

        /**
         * Whether the deep-link profile already exists on the server; it is only set by the caller
         * and never checked against deepLinkFlow.
         */
        public final boolean isDeepLinkProfileExistInServer;

        public ProfileLoaded(UserProfileModel userProfileModel, boolean deepLinkFlow, boolean isDeepLinkProfileExistInServer) {
            this.userProfile = userProfileModel;
            this.deepLinkFlow = deepLinkFlow;
            this.isDeepLinkProfileExistInServer = isDeepLinkProfileExistInServer;
        }
    }

    public static final class ShowLoading extends HomeEvent {

        public final boolean isLoading;

        public ShowLoading(boolean isLoading) {
            this.isLoading = isLoading;
        }
    }

    public static final class ShowMessages extends HomeEvent {

        public final MainMessagesDto.Response messages;

        public final boolean shown;

        public final boolean handled;

        /**
         * Both flags default to false when only the messages are given.
         */
        public ShowMessages(MainMessagesDto.Response messages) {
            this(messages, false, false);
        }

        /**
         * shown: a newer app version is available; handled: a newer device firmware is available.
         */
        public ShowMessages(MainMessagesDto.Response messages, boolean shown, boolean handled) {
            // Messages are mandatory in both constructors, since the two-argument form delegates
            // here.
            Intrinsics.checkNotNullParameter(messages, "messages");
            this.messages = messages;
            this.shown = shown;
            this.handled = handled;
        }
    }
}
