package com.talnono.consumer.vehicle

internal suspend fun VehicleRegisterActivity.uploadVehiclePhotos22() {
    // Passes the whole list_imgs; the body matches uploadVehiclePhotos14.
    uploadPhoto(list_imgs)
}
