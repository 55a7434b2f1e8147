/*
 * Serializable organization record with a required id and name, plus nullable type, service type
 * and order-use flag.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users

import kotlinx.serialization.Serializable

@Serializable
data class OrganizationDto(
    val organizationId: Int,
    val organizationName: String,
    val organizationType: Int?,
    val serviceType: Int?,
    val useOrders: Boolean?
)
