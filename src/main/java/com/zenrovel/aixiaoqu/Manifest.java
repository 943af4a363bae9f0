package com.zenrovel.aixiaoqu;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name for push messages; must match the manifest declaration.
     */
    public static final String JPUSH_MESSAGE="com.zenrovel.aixiaoqu.permission.JPUSH_MESSAGE";
  }
}
