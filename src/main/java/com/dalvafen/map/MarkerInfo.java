/*
 * Carries a map position, an optional text and an optional camera position between Android
 * components by flattening them into a Parcel. writeToParcel and the Parcel constructor, reached
 * through CREATOR, must write and read the three fields in the same order: position, text, camera
 * position.
 */
package com.dalvafen.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class MarkerInfo implements Parcelable {
  private LatLng mLatLng;
  private String mInfo;
  private CameraPosition mCameraPosition;

  /**
   * Only the position is set here; the text and camera position stay null until their setters run.
   */
  public MarkerInfo(LatLng latLng) {
    this.mLatLng = latLng;
  }

  /**
   * Reads in the order writeToParcel writes; changing one order without the other hands each field
   * the wrong data.
   */
  protected MarkerInfo(Parcel in) {
    mLatLng = in.readParcelable(LatLng.class.getClassLoader());
    mInfo = in.readString();
    mCameraPosition = in.readParcelable(CameraPosition.class.getClassLoader());
  }

  public static final Creator<MarkerInfo> CREATOR = new Creator<MarkerInfo>() {
    @Override
    public MarkerInfo createFromParcel(Parcel in) {
      return new MarkerInfo(in);
    }

    @Override
    public MarkerInfo[] newArray(int size) {
      return new MarkerInfo[size];
    }
  };

  @Override
  public String toString() {
    return "MarkerInfo{" +
        "mLatLng=" + mLatLng +
        ", mInfo='" + mInfo + '\'' +
        ", mCameraPosition=" + mCameraPosition +
        '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(mLatLng, flags);
    dest.writeString(mInfo);
    dest.writeParcelable(mCameraPosition, flags);
  }

  @Override
  public int describeContents() {
    // Returning 0 declares that the flattened data holds no file descriptors.
    return 0;
  }

  public CameraPosition getCameraPosition() {
    return mCameraPosition;
  }

  public String getInfo() {
    return mInfo;
  }

  public LatLng getLatLng() {
    return mLatLng;
  }

  public void setCameraPosition(CameraPosition cameraPosition) {
    mCameraPosition = cameraPosition;
  }

  public void setInfo(String info) {
    mInfo = info;
  }

  public void setLatLng(LatLng latLng) {
    mLatLng = latLng;
  }
}
