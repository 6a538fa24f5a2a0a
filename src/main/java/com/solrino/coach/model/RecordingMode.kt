/*
 * Derives the effective recording mode from the driving-mode and Bluetooth-switch values, supplies
 * its labels, and writes a new choice back through two suspend setters. persist changes only
 * differing fields, driving mode first, and rolls back each attempted write when a setter returns
 * false or throws.
 */
package com.solrino.coach.model

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

object RecordingMode{const val BLUETOOTH=3
/**
 * A switch of 1 overrides the driving mode: (2, 1) yields 3.
 */
fun current(drivingMode:Int,bluetoothSwitch:Int)=if(bluetoothSwitch==1)BLUETOOTH else drivingMode
fun title(mode:Int)=when(mode){1->"手动记录模式";2->"定时记录模式";3->"蓝牙记录模式";else->"自动记录模式"}
fun description(mode:Int)=when(mode){1->"不会自动记录任何行程";2->"设置时间段内记录行程。";3->"连接记忆蓝牙时记录行程。";else->"自动记录行程。"}
fun showJourneyButton(mode:Int)=mode==1
fun canStartJourney(mode:Int)=showJourneyButton(mode)
/**
 * Mode 3 keeps the previous driving mode and only sets the switch; other modes clear it.
 */
fun target(mode:Int,previous:RecordingModeConfig):RecordingModeConfig{require(mode in 0..3);return if(mode==3)previous.copy(bluetoothSwitch=1)else RecordingModeConfig(mode,0)}
suspend fun persist(previous:RecordingModeConfig,target:RecordingModeConfig,setDrivingMode:suspend(Int)->Boolean,setBluetooth:suspend(Int)->Boolean):Boolean{
var drivingAttempted=false
var bluetoothAttempted=false
// Restores the previous values of whatever was changed, ignoring failures and cancellation.
suspend fun rollback(){withContext(NonCancellable){if(bluetoothAttempted)runCatching{setBluetooth(previous.bluetoothSwitch)};if(drivingAttempted)runCatching{setDrivingMode(previous.drivingMode)}}}
try{if(previous.drivingMode!=target.drivingMode){drivingAttempted=true;if(!setDrivingMode(target.drivingMode)){rollback();return false}};if(previous.bluetoothSwitch!=target.bluetoothSwitch){bluetoothAttempted=true;if(!setBluetooth(target.bluetoothSwitch)){rollback();return false}};return true}catch(t:Throwable){rollback();throw t}}}
