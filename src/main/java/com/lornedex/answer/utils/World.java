/*
 * Smooths decibel readings: each setDbCount moves the shared static level a fifth of the way
 * toward the reading, at least 0.1 per call.
 */
package com.lornedex.answer.utils;

public class World {
  public static float dbCount = 40f;
  private static float lastDbCount = 40f;
  private static float min = 0.5f;
  private static float value;

  public static void setDbCount(float db) {
    if (db > lastDbCount) {
      value = (db - lastDbCount) > min ? (db - lastDbCount) : min;
    } else {
      value = (db - lastDbCount) < -min ? (db - lastDbCount) : -min;
    }
    lastDbCount += value * 0.2f;
    dbCount = lastDbCount;
  }
}
