/*
 * Mutable record of vehicle, device, driver, owner and transporter details plus document file
 * paths, with no logic beyond a debug string. Every property starts null except smsCount, which
 * starts at 0, so callers must null-check each read. The class keeps no rules linking its fields
 * and validates nothing assigned to them.
 */
package com.talnono.consumer.model

class Model_Vehicle_UnAuth {
    var id: String? = null
    var registrationId: String? = null
    var registeredBy: String? = null
    var vehicle: String? = null
    var oldNum: String? = null
    var permitNo: String? = null
    var state: String? = null
    var oldState: String? = null
    var district: String? = null
    var capacity: String? = null
    var licenseNo: String? = null
    var series: String? = null
    var amount: String? = null
    var vehicleTypeId: String? = null
    var deviceId: String? = null
    var driverMobileNo: String? = null
    var driverName: String? = null
    var ownerName: String? = null
    var ownerMobileNo: String? = null
    var deviceSIMNo: String? = null
    var activationKey: String? = null
    var nFCTagId: String? = null
    var address: String? = null
    var transporterId: String? = null
    var transporterMobileNo: String? = null
    var ownerAadharNo: String? = null
    var ownerAadharFilePath: String? = null
    var certificateFilePath: String? = null
    var insuranceFilePath: String? = null
    var taxFilePath: String? = null
    var permitFilePath: String? = null
    var createdBy: String? = null
    var deviceCompanyId: String? = null
    var version: String? = null
    var trainingDate: String? = null
    var receiptNo: String? = null
    var remark: String? = null
    /**
     * isDeleted, isBlock and isRegisteredByOffice hold flags as text rather than Boolean, so any
     * test on them must compare strings, and whatever text is assigned is kept unchanged.
     */
    var isDeleted: String? = null
    var isBlock: String? = null
    var isRegisteredByOffice: String? = null
    var number: String? = null
    /**
     * smsCount is the only non-null property and defaults to 0; nothing here increments or bounds
     * it.
     */
    var smsCount: Int = 0
    /**
     * OTPsent and counting are nullable, so null (never set) differs from false, and a condition
     * on them needs an explicit == true.
     */
    var OTPsent: Boolean? = null
    var counting: Boolean? = null
    var serviceProvider: String? = null
    var rLW: String? = null
    var uLW: String? = null
    var cC: String? = null
    /**
     * The output omits vehicle, smsCount, OTPsent and counting; a new field appears here only if
     * it is added by hand.
     */
    override fun toString(): String {
        // Most labels capitalise the property name (oldState prints as OldState), and they come in
        // a fixed order unrelated to declaration order. A null property prints as the text null.
        return "ClassPojo [OldState = $oldState, OwnerName = $ownerName, licenseNo = $licenseNo, IsRegisteredByOffice = $isRegisteredByOffice, VehicleTypeId = $vehicleTypeId, PermitFilePath = $permitFilePath, Address = $address, DeviceId = $deviceId, OwnerAadharNo = $ownerAadharNo, OwnerMobileNo = $ownerMobileNo, DriverName = $driverName, Remark = $remark, OldNum = $oldNum, RegisteredBy = $registeredBy, DeviceCompanyId = $deviceCompanyId, Number = $number, DeviceSIMNo = $deviceSIMNo, Capacity = $capacity, Version = $version, ReceiptNo = $receiptNo, IsBlock = $isBlock, TransporterMobileNo = $transporterMobileNo, RLW = $rLW, OwnerAadharFilePath = $ownerAadharFilePath, TaxFilePath = $taxFilePath, CC = $cC, ULW = $uLW, IsDeleted = $isDeleted, CreatedBy = $createdBy, RegistrationId = $registrationId, Amount = $amount, DriverMobileNo = $driverMobileNo, ActivationKey = $activationKey, permitNo = $permitNo, Series = $series, TransporterId = $transporterId, State = $state, ServiceProvider = $serviceProvider, CertificateFilePath = $certificateFilePath, Id = $id, NFCTagId = $nFCTagId, InsuranceFilePath = $insuranceFilePath, District = $district, TrainingDate = $trainingDate]"
    }
}
