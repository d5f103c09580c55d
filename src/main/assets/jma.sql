-- Schema of assets/jma.db, the database JMADatabase copies on first open. Build from the project root:
-- rm -f src/main/assets/jma.db && python3 -c "import sqlite3;sqlite3.connect('src/main/assets/jma.db').executescript(open('src/main/assets/jma.sql').read())"
-- user_version 6 is the helper's version, so neither onCreate nor onUpgrade runs on the copied file.
PRAGMA user_version = 6;
CREATE TABLE 'mac' ('mac' TEXT,'name' TEXT,'ID' TEXT,'icon' INTEGER,'posicion_b1' INTEGER,'posicion_b2' INTEGER,'posicion_b3' INTEGER,'posicion_b4' INTEGER,'admin' INTEGER,'numLicenses' INTEGER,'numInvitations' INTEGER, 'numAdmins' INTEGER,'licenseId' TEXT,'dateInit' TEXT,'dateEnd' TEXT,'timeInit' TEXT,'timeEnd' TEXT,'weekdays' TEXT, 'adminEmail' TEXT, 'type' INTEGER, 'receiverId' TEXT);
CREATE TABLE 'readed_devices' (id INTEGER, name TEXT, frame TEXT, createdAt TEXT, remoteId TEXT, frequency TEXT, user TEXT, installation TEXT, fixcodeframe TEXT);
CREATE TABLE IF NOT EXISTS 'decrypted_frames' (originalFrame TEXT, button TEXT, serialFix TEXT, serial TEXT, personalization TEXT, counter TEXT, seed TEXT, petitionName TEXT, petitionNumber TEXT, type TEXT, request_date TEXT);
CREATE TABLE IF NOT EXISTS 'memories' (id INTEGER, type INTEGER, subtype INTEGER, name TEXT, client TEXT, datelong INTEGER, installation TEXT, positions TEXT);
