/*
 * Callbacks for driving events detected from IMU rows, each given the triggering row and the speed
 * in km/h plus the relevant acceleration. Every default method is empty, so an implementer
 * overrides only the events it needs.
 */
package cn.evvitra.ad.inland.util;

import org.jetbrains.annotations.NotNull;

public interface DrivingEventListener {
      default void onHardAcceleration(float forwardAcc, float speedKmh, @NotNull ImuCsvRow row) {
      }

      default void onHardBrake(float forwardAcc, float speedKmh, @NotNull ImuCsvRow row) {

      }

      default void onSharpTurn(float lateralAcc, float turnValue, float speedKmh, @NotNull ImuCsvRow row) {

      }

      default void onLaneChange(float lateralAcc, float speedKmh, @NotNull ImuCsvRow row) {

      }

      default void onDistracted(float speedKmh, @NotNull ImuCsvRow row) {

      }

      default void onEmergencyBrake(float forwardAcc, float speedKmh, @NotNull ImuCsvRow row) {

      }

      /** Default no-op implementations of the listener callbacks. */
      final class DefaultImpls {
         /**
          * Static counterparts that take the listener as the first argument and also do nothing,
          * so callers can reach the no-op behaviour without an instance.
          */
         public static void onHardAcceleration(@NotNull DrivingEventListener listener, float forwardAcc, float speedKmh, @NotNull ImuCsvRow row) {
         }

         public static void onHardBrake(@NotNull DrivingEventListener listener, float forwardAcc, float speedKmh, @NotNull ImuCsvRow row) {
         }

         public static void onSharpTurn(@NotNull DrivingEventListener listener, float lateralAcc, float turnValue, float speedKmh, @NotNull ImuCsvRow row) {
         }

         public static void onLaneChange(@NotNull DrivingEventListener listener, float lateralAcc, float speedKmh, @NotNull ImuCsvRow row) {
         }

         public static void onDistracted(@NotNull DrivingEventListener listener, float speedKmh, @NotNull ImuCsvRow row) {
         }

         public static void onEmergencyBrake(@NotNull DrivingEventListener listener, float forwardAcc, float speedKmh, @NotNull ImuCsvRow row) {
         }
      }
}
