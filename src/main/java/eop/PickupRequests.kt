package eop

import pickup.PickupItem
import telvanor.ContentItem

/** The old pickup tab's tracking events. */
fun EopFactory.createPickupRequest(item: PickupItem) = EopRequest { it.sendTextPickupIdTap(item) }

fun EopFactory.createDetailRequest(item: PickupItem) = EopRequest { it.sendPickupIdPageView(item) }

fun EopFactory.createLiveRequest(item: ContentItem) = EopRequest { it.sendTextTelvanorIdTap(item) }

fun EopFactory.createLiveDetailRequest(item: ContentItem) = EopRequest { it.sendTelvanorIdPageView(item) }

fun EopFactory.createOnResumeRequest() = EopRequest { it.sendPickupTopPageView() }

/** Sends one request, as send does. */
fun EopRepository.request(eopRequest: EopRequest) = send(eopRequest)
