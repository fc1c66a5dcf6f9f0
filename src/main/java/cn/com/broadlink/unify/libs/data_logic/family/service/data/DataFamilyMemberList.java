/*
 * Holds a family's member list, where each member is a user id plus an int type, and lets a single
 * member be written to and rebuilt from an Android Parcel.
 */
package cn.com.broadlink.unify.libs.data_logic.family.service.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DataFamilyMemberList {

    private List<FamilyMember> familymember;

    public List<FamilyMember> getFamilymember() {
        return familymember;
    }

    public void setFamilymember(List<FamilyMember> familymember) {
        this.familymember = familymember;
    }

    public static class FamilyMember implements Parcelable{
        private String userid;
        private int type;

        /**
         * Reads the fields in the same order writeToParcel writes them, userid then type; changing
         * either side alone would mismatch the values.
         */
        public FamilyMember(Parcel in) {
            userid = in.readString();
            type = in.readInt();
        }

        /**
         * Lets Android rebuild FamilyMember objects and arrays from a Parcel through the reading
         * constructor.
         */
        public static final Creator<FamilyMember> CREATOR = new Creator<FamilyMember>() {
            @Override
            public FamilyMember createFromParcel(Parcel in) {
                return new FamilyMember(in);
            }

            @Override
            public FamilyMember[] newArray(int size) {
                return new FamilyMember[size];
            }
        };

        /**
         * Leaves userid null and type 0 until the setters are called.
         */
        public FamilyMember() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here must stay in step with the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userid);
            dest.writeInt(type);
        }

        public int getType() {
            return type;
        }

        public String getUserid() {
            return userid;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
