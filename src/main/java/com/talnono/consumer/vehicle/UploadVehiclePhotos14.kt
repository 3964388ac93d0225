package com.talnono.consumer.vehicle

internal suspend fun VehicleRegisterActivity.uploadVehiclePhotos14() {
    // Passes the whole list_imgs; the body matches uploadVehiclePhotos22.
    uploadPhoto(list_imgs)
}
