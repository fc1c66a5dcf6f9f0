/*
 * Carries firmware upgrade request details between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle fields in the same order. The nullable
 * mcuAddress and upgradeMethod are each written as a 0/1 presence flag, followed by the value only
 * when it is present. The confirmation boolean is stored as an int.
 */
package cn.com.broadlink.unify.app.device.data

import android.os.Parcel
import android.os.Parcelable

import cn.com.broadlink.unify.libs.data_logic.device.service.data.UpgradeMethod

data class FirmWareRequestData(
    val targetVersion: String,
    val otaUrl: String,
    val otaType: String,
    val changelog: String,
    val otaName: String,
    val hardCode: String?,
    val mcuAddress: Int? = null,
    val upgradeMethod: UpgradeMethod? = null,
    val isNeedConfirm: Boolean,
) : Parcelable {
    /**
     * Reads fields in write order. The first five strings throw through !! if they are null, while
     * hardCode may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // Restores the enum from its name, and valueOf throws IllegalArgumentException if no
            // constant matches.
            UpgradeMethod.valueOf(parcel.readString()!!)
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(targetVersion)
        parcel.writeString(otaUrl)
        parcel.writeString(otaType)
        parcel.writeString(changelog)
        parcel.writeString(otaName)
        parcel.writeString(hardCode)
        if (mcuAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, mcuAddress 5 writes 1 and then 5, while null writes only 0, so the
            // reader skips the second int.
            parcel.writeInt(mcuAddress)
        }
        if (upgradeMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(upgradeMethod.name)
        }
        parcel.writeInt(if (isNeedConfirm) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirmWareRequestData> {
        override fun createFromParcel(parcel: Parcel): FirmWareRequestData {
            return FirmWareRequestData(parcel)
        }

        override fun newArray(size: Int): Array<FirmWareRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
