<?xml version="1.0" encoding="UTF-8"?>
<tileset version="1.10" name="tilsetTemple" tilewidth="32" tileheight="32" tilecount="1216" columns="38">
 <image source="tilsetTemple.png" width="1216" height="1024"/>
 <tile id="19"><properties><property name="blocked" value="0"/></properties></tile>
 <tile id="21"><properties><property name="blocked" value="0"/></properties></tile>
 <tile id="44"><properties><property name="blocked" value="0"/></properties></tile>
 <tile id="46"><properties><property name="blocked" value="0"/></properties></tile>
 <tile id="137"><properties><property name="blocked" value="0"/></properties></tile>
 <tile id="361"><properties><property name="blocked" value="0"/></properties></tile>
 <tile id="362"><properties><property name="blocked" value="0"/></properties></tile>
 <tile id="363"><properties><property name="blocked" value="0"/></properties></tile>
 <tile id="364"><properties><property name="blocked" value="0"/></properties></tile>
 <tile id="365"><properties><property name="blocked" value="0"/></properties></tile>
 <tile id="393"><properties><property name="blocked" value="0"/></properties></tile>
 <tile id="394"><properties><property name="blocked" value="0"/></properties></tile>
 <tile id="395"><properties><property name="blocked" value="0"/></properties></tile>
 <tile id="396"><properties><property name="blocked" value="0"/></properties></tile>
 <tile id="397"><properties><property name="blocked" value="0"/></properties></tile>
 <tile id="427"><properties><property name="blocked" value="0"/></properties></tile>
</tileset>
