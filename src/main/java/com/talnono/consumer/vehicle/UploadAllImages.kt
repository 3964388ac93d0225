/*
 * Suspends while passing the collected list_imgs to uploadPhoto.
 */
package com.talnono.consumer.vehicle

suspend fun VehicleRegisterActivity.uploadAllImages() {
    uploadPhoto(list_imgs)
}
