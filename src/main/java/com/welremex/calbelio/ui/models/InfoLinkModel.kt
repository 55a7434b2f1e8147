/*
 * Turns one info-link response into a UI model. The link type and device type strings are parsed
 * into enums, and the URL is kept as given.
 */
package com.welremex.calbelio.ui.models

import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.InfoLinksDto

data class InfoLinkModel(
    private val dto: InfoLinksDto.Response
) {
    val linkType = LinkType.get(dto.linkType)
    val deviceType = DeviceType.get(dto.deviceType)
    val url = dto.url

    enum class LinkType {
        TermsOfUse, PrivacyStatement, Help, MoreInfo, CustomerServiceEmail, UnKnow;

        companion object{
            /**
             * Matching is exact and case-sensitive. "CustServiceEmail" maps to
             * CustomerServiceEmail, while a null or unlisted string, including
             * "CustomerServiceEmail" itself, gives UnKnow.
             */
            fun get(linkType: String?): LinkType{
                return when(linkType){
                    "TermsOfUse" -> TermsOfUse
                    "PrivacyStatement" -> PrivacyStatement
                    "Help" -> Help
                    "MoreInfo" -> MoreInfo
                    "CustServiceEmail" -> CustomerServiceEmail
                    else -> UnKnow
                }
            }
        }
    }

    enum class DeviceType{
        Android, Ios, UnKnow;

        companion object{
            /**
             * Only the upper-case "IOS" and "ANDROID" match, so "ios", "Android" or null give
             * UnKnow.
             */
            fun get(deviceType: String?): DeviceType{
                return when(deviceType){
                    "IOS" -> Ios
                    "ANDROID" -> Android
                    else -> UnKnow
                }
            }
        }
    }
}
